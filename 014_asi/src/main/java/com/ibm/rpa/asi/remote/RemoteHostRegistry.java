/*
 * Keeps the known remote SSH hosts in one static list that mirrors a plain-text registry file,
 * with one host per line. Call load to rebuild the list from the file, then registerHost and
 * deregisterHost to change it in memory. Nothing reaches disk until saveSshHostRegistry rewrites
 * the whole file from the list. findHostElement looks up a host by its stored name and falls back
 * to the resolved canonical name, then to the short name.
 */
package com.ibm.rpa.asi.remote;

import com.ibm.rpa.asi.RPAInstrumentPlugin;
import com.ibm.rpa.asi.ui.ConsoleAction;
import com.ibm.rpa.asi.util.Platform;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * RemoteHostRegistry loads the known remote host connections from the registry file, and handles packaging them as elements for testing and use.
 */
public class RemoteHostRegistry
{

    /**
     * This list is static, so every instance shares it, and getHostRegistry hands out the live
     * list rather than a copy.
     */
    private static ArrayList<SshHostElement> _hostRegistry = new ArrayList<SshHostElement>();
    private static RemoteHostRegistry _registry = null;

    private RemoteHostRegistry()
    {
    }

    /**
     * Creates the instance lazily on the first call, and later calls return that same object.
     */
    public static RemoteHostRegistry getInstance()
    {
        if (_registry == null)
        {
            _registry = new RemoteHostRegistry();
        }
        return _registry;
    }

    /**
     * Attempts to load host elements from the registry.
     */
    public void load()
    {
        // Clearing first makes a reload replace the list instead of appending duplicates of hosts
        // that are already held.
        _hostRegistry.clear();
        // A missing file leaves the registry empty, and an I/O error partway through keeps the
        // hosts read up to that point. Neither case reports anything.
        try
        {
            File reg = new File(RPAInstrumentPlugin.REMOTE_HOSTS_FILE);
            BufferedReader bReader = new BufferedReader(new FileReader(reg));
            String line = null;
            while ((line = bReader.readLine()) != null)
            {
                // Every line, including a blank one, is passed to the SshHostElement constructor,
                // so that constructor decides how a line is parsed.
                SshHostElement connection = new SshHostElement(line);
                _hostRegistry.add(connection);
            }
            bReader.close();
        }
        catch (FileNotFoundException e)
        {
            // NOTUSED continue
        }
        catch (IOException e)
        {
            // NOTUSED continue
        }
    }

    /**
     * Returns the locally registered hosts
     */
    public ArrayList<SshHostElement> getHostRegistry()
    {
        return _hostRegistry;
    }

    /**
     * Adds a new element to the list of known hosts.
     */
    public void registerHost(SshHostElement element)
    {
        // Duplicates are detected with equals, and an element equal to one already held is
        // ignored.
        for (int i = 0; i < _hostRegistry.size(); i++)
        {
            if (_hostRegistry.get(i).equals(element))
            {
                return;
            }
        }
        _hostRegistry.add(element);
    }

    /**
     * Removes the element from the list of known hosts.
     */
    public void deregisterHost(SshHostElement element)
    {
        // Removes the first element equal to the argument, and does nothing if none matches.
        _hostRegistry.remove(element);
    }

    public void saveSshHostRegistry()
    {
        try
        {
            // Creating the parent directories lets FileWriter open the file on first save, and
            // FileWriter then truncates any existing contents.
            new File(RPAInstrumentPlugin.REMOTE_HOSTS_FILE).getParentFile().mkdirs();
            BufferedWriter writer = new BufferedWriter(new FileWriter(RPAInstrumentPlugin.REMOTE_HOSTS_FILE));
            for (int i = 0; i < _hostRegistry.size(); i++)
            {
                SshHostElement connection = _hostRegistry.get(i);
                // Each host is written with toString, and load reads these lines back through the
                // SshHostElement(String) constructor.
                writer.write(connection.toString());
                writer.newLine();
            }
            writer.flush();
            writer.close();
        }
        catch (IOException e)
        {
            // Write failures are printed to the console with a timestamp rather than thrown, so
            // the caller cannot tell that the save failed.
            ConsoleAction.getInstance().println(Platform.getTimeStamp() + e.toString());
        }
    }

    /**
     * Given a hostname, or ip, resolves it into a usable connection if it exists.
     */
    public SshHostElement findHostElement(String hostname)
    {
        // For "db1.lab.local" the lookup first tries an exact match. It then tries the canonical
        // name from DNS, and finally "db1". If the name cannot be resolved, the method returns
        // null before the short name is tried.
        SshHostElement result = searchRegistry(hostname);
        if (result == null)
        {
            try
            {
                InetAddress addr = InetAddress.getByName(hostname);
                result = searchRegistry(addr.getCanonicalHostName());
                // The condition indexOf > 0 skips names that start with a dot or contain none.
                if (result == null && hostname.indexOf(".") > 0)
                {
                    hostname = hostname.substring(0, hostname.indexOf("."));
                    result = searchRegistry(hostname);
                }
            }
            catch (UnknownHostException e)
            {
                return null;
            }
        }
        return result;
    }

    private SshHostElement searchRegistry(String hostname)
    {
        Iterator<SshHostElement> i = _hostRegistry.iterator();
        while (i.hasNext())
        {
            SshHostElement curr = i.next();
            // The comparison is case-sensitive and exact, so "DB1" does not match "db1".
            if (curr.getHostname().equals(hostname))
            {
                return curr;
            }
        }
        return null;
    }
}
