#!/usr/bin/env bash
# The start: builds, then runs the app under Robolectric with the stand-in server (see README).
# Commands come from stdin, or from the file given as the first argument.
set -e
cd "$(dirname "$0")"
mvn -q -B -DskipTests test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt </dev/null
exec java $JAVA_OPTS -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.lang=ALL-UNNAMED --add-opens java.base/java.io=ALL-UNNAMED -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" valbevex.jiea.host.Start "$@"
