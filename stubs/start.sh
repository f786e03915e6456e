#!/bin/bash
# The start: builds if needed, starts the stand-ins and runs the app under Robolectric (stubs/test/stubs/Start.java).
# bash stubs/start.sh [action ...]   actions: tap:<view id name> type:<view id name>=<text> drag:<view id name>
#   scan:<text> back wait:<seconds>
cd "$(dirname "$0")/.." || exit 1
exec mvn -B -q test -Dtest=stubs.Start -Dsurefire.failIfNoSpecifiedTests=false "-Dstart.actions=$(printf '%s\n' "$@")"
