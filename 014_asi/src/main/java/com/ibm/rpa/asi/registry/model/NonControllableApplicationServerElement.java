/*
 * Defines an abstract base for application server elements whose server cannot be started or
 * stopped. It fixes the server-control hooks so that no status change is requested, a server is
 * never reported as started during instrumentation, and the start and stop calls return null.
 * Verification, backup, instrumentation, registry XML handling and application policy work stay
 * abstract for each concrete subclass.
 */
package com.ibm.rpa.asi.registry.model;

import com.ibm.rpa.asi.table.model.TableApplicationEntry;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class NonControllableApplicationServerElement extends ApplicationServerElement
{

    @Override
    public abstract String verify(String op, String path);

    @Override
    public abstract boolean shouldBackup();

    @Override
    public abstract String[] backupConfiguration(String backupPath);

    public abstract String instrument();

    public abstract String uninstrument();

    @Override
    public abstract boolean equals(ApplicationServerElement elem);

    @Override
    public abstract boolean processRegistryNode(Node item);

    @Override
    public abstract void produceXmlElement(Document doc, Element parentItem);

    @Override
    public abstract String validateCommandLineArguments(Map opts);

    @Override
    public abstract String generateInstallScriptParameters();

    /**
     * Returning false tells callers that this element needs no server status change around
     * instrumentation.
     */
    @Override
    public boolean shouldChangeServerStatus()
    {
        return false;
    }

    /**
     * Always false, because this element never starts its server.
     */
    @Override
    public boolean serverStartedWhileInstrumenting()
    {
        return false;
    }

    /**
     * Returns null without doing anything, since there is no server to start.
     */
    public String startServer()
    {
        return null;
    }

    /**
     * Returns null without doing anything, since there is no server to stop.
     */
    public String stopServer()
    {
        return null;
    }

    @Override
    public abstract String[] generateApplicationInstrumentationCommands(String remoteBackupPath, TableApplicationEntry jeElem);

    @Override
    public abstract String backupApplication(String jeType, TableApplicationEntry jeElem);

    @Override
    public abstract boolean canControlApplications();

    @Override
    public abstract boolean manageApplicationPolicies(int action, String element);
}
