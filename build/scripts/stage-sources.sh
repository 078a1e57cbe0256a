#!/usr/bin/env bash
# Copies src/main/java to the staging folder, less the files named in build/not-yet-built.txt.
# Usage: stage-sources.sh <repo root> <staging dir>
set -euo pipefail
root=$1; staged=$2
rm -rf "$staged"; mkdir -p "$staged"
cp -pr "$root/src/main/java/." "$staged/"
(cd "$staged" && { grep -v '^\s*$' "$root/build/not-yet-built.txt" || true; } | xargs -r -d '\n' rm -f --)
