#!/bin/bash
# prints the left-out paths of the README of the current checkout
sed -n '/<!-- left-out:start -->/,/<!-- left-out:end -->/p' "$(git rev-parse --show-toplevel)/README.md" | grep -oP '^- `\K[^`]+'
