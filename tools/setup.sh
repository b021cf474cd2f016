#!/bin/sh
# Machine set-up for the build (.ci/run calls it) (idempotent; needs root or sudo, and Debian's apt).
# Java 17 and Maven are expected to be there already; this adds:
#   aapt                   Debian's Android Asset Packaging Tool v1 (compiles res/, links the APK table)
#   android-framework-res  /usr/share/android-framework-res/framework-res.apk (API 29), aapt's -I
#   python3                runs tools/*.py from the Maven build
set -eu
need=""
command -v aapt >/dev/null 2>&1 || need="$need aapt"
[ -f /usr/share/android-framework-res/framework-res.apk ] || need="$need android-framework-res"
command -v python3 >/dev/null 2>&1 || need="$need python3"
if [ -n "$need" ]; then
  SUDO=""
  [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y --no-install-recommends $need
fi
echo "setup ok: $(aapt version), $(ls /usr/share/android-framework-res/framework-res.apk)"
