# First file: the app's R.txt (lines "int[] styleable Name { ... }" / "int type name 0x7f..").
# Following files: a library's R.txt; each of its names gets the app's value. Names the app does
# not hold are left out.
FNR == 1 { file++ }
file == 1 { key = $2 " " $3; $1 = $1; val[key] = $0; next }
{
  key = $2 " " $3
  if (!(key in val) || (key in done)) next
  done[key] = 1
  split(val[key], f, " ")
  type[key] = f[2]
  keys[++n] = key
}
END {
  print "/* Written by build/scripts/r-from-txt.awk from the library's R.txt. */"
  print "package " pkg ";"
  print ""
  print "public final class R {"
  ntypes = split("anim animator array attr bool color dimen drawable font fraction id integer interpolator layout menu mipmap plurals raw string style styleable transition xml", types, " ")
  for (t = 1; t <= ntypes; t++) {
    body = ""
    for (i = 1; i <= n; i++) {
      if (type[keys[i]] != types[t]) continue
      line = val[keys[i]]
      sub(/^int\[\] [a-z]+ /, "", line)
      if (line == val[keys[i]]) {
        sub(/^int [a-z]+ /, "", line)
        sp = index(line, " ")
        body = body "    public static int " substr(line, 1, sp - 1) " = " substr(line, sp + 1) ";\n"
      } else {
        sp = index(line, " ")
        body = body "    public static int[] " substr(line, 1, sp - 1) " = " substr(line, sp + 1) ";\n"
      }
    }
    if (body != "") printf "  public static final class %s {\n%s  }\n", types[t], body
  }
  print "}"
}
