#!/bin/bash
# Run from a checkout: compiles the app; puts every file that errs on the README's left-out list; repeats until green.
# To find what compiles now, take files off the list first (annotate.py --remove FILE), then run this.
here=$(cd "$(dirname "$0")" && pwd)
root=$(git rev-parse --show-toplevel); cd "$root"
log=app/target-loop.log
for i in $(seq 1 40); do
  rm -rf app/target/classes  # no stale classes of left-out files
  mvn -B -o -DskipTests compile -pl app > $log 2>&1
  if grep -q 'BUILD SUCCESS' $log; then echo "green after $i"; exit 0; fi
  python3 $here/errfiles.py $log > /tmp/loopx.$$.err
  n=$(wc -l < /tmp/loopx.$$.err)
  if [ "$n" = 0 ]; then echo "failure without file errors"; grep ERROR $log | head; exit 1; fi
  python3 $here/annotate.py /tmp/loopx.$$.err >/dev/null
  echo "iter $i: $n erring"
done
