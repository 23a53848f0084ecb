#!/bin/sh
# Packages the manifest and res/ into target/moling.ap_ at the ids of R.java, with the fonts of
# @expo/vector-icons as raw resources; takes androidx.test:monitor's classes out of its AAR in $1.
set -e
gen=target/generated-res
mkdir -p $gen/values $gen/raw target/monitor
awk 'BEGIN { print "<resources>" }
    /final class/ { type = $5 }
    /static int/ {
        name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
        print "    <public type=\"" type "\" name=\"" name "\" id=\"" $6 "\"/>"
    }
    END { print "</resources>" }' src/main/java/online/elvinix/moling/R.java > $gen/values/public.xml
cd target
[ -f expo-vector-icons-14.1.0.tgz ] || npm pack -q @expo/vector-icons@14.1.0
tar xzf expo-vector-icons-14.1.0.tgz package/build/vendor/react-native-vector-icons/Fonts
for f in package/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
    path=node_modules/@expo/vector-icons/${f#package/}
    cp "$f" generated-res/raw/$(echo "${path%.ttf}" | tr 'A-Z/' 'a-z_' | tr -cd 'a-z0-9_').ttf
done
(cd monitor && jar xf "$1"/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar)
cd ..
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S $gen --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk -F target/moling.ap_
