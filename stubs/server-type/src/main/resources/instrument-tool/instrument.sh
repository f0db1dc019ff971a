#!/bin/sh
# Stand-in for the outside instrument tool of the data collector. It works on the made-up folder
# server layout of the folder server type: <home>/conf/server.properties and <home>/apps/<app>/.
#   sh instrument.sh (-install|-uninstall) -serverName N -serverHome H
#   sh instrument.sh -appName A -appAction START_APP|STOP_APP|INSTRUMENT_APP|UNINSTRUMENT_APP -serverName N -serverHome H
# It prints a line with IWAY0079I on success; an error line and exit status 1 otherwise.
mode= name= home= app= action=
while [ $# -gt 0 ]; do
  case "$1" in
    -install|-uninstall) mode=$1 ;;
    -serverName) name=$2; shift ;;
    -serverHome) home=$2; shift ;;
    -appName) app=$2; shift ;;
    -appAction) action=$2; shift ;;
  esac
  shift
done
if [ ! -d "$home/conf" ]; then
  echo "Error: the server home $home has no conf folder."
  exit 1
fi
if [ -n "$app" ]; then
  dir="$home/apps/$app"
  if [ ! -d "$dir" ]; then
    echo "Error: the server has no application named $app."
    exit 1
  fi
  case "$action" in
    START_APP) touch "$dir/.started" ;;
    STOP_APP) rm -f "$dir/.started" ;;
    INSTRUMENT_APP) touch "$dir/.instrumented" ;;
    UNINSTRUMENT_APP) rm -f "$dir/.instrumented" ;;
    *) echo "Error: unknown application action $action."; exit 1 ;;
  esac
elif [ "$mode" = -install ]; then
  echo "server=$name" > "$home/conf/datacollector.properties"
elif [ "$mode" = -uninstall ]; then
  rm -f "$home/conf/datacollector.properties"
else
  echo "Error: -install, -uninstall or -appName is required."
  exit 1
fi
echo "IWAY0079I The operation completed successfully."
