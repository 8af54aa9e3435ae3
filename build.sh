#!/bin/sh
# Links the resources at R.java's ids, then compiles and runs the tests under Robolectric.
set -e
mvn -q dependency:copy-dependencies -Dmdep.stripVersion
awk '/class/ { t = $5 } /public static int/ { printf "com.sellerex.books23811:%s/%s = 0x%x\n", t, $4, $6 }' src/main/java/com/sellerex/books23811/R.java > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.ap_ -I target/dependency/android-all.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids target/res.zip
mkdir -p target/test-classes
cd target/test-classes && jar xf ../dependency/monitor.aar classes.jar && jar xf classes.jar && rm classes.jar && cd ../..
mvn test "$@"
