import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, `java AndroidPrep.java key=value ...`, JDK 11+ source launcher).
 *
 * 1. For every AAR in mainAars: unzips classes.jar (and libs/*.jar) into mainClasses, copies res/ into
 *    work/res/<aar> as is (Set A AARs compile with aapt 1 unchanged), and reads
 *    the library package from its AndroidManifest.xml (for --extra-packages).
 * 2. For every AAR in testAars that is not a main AAR: unzips its classes into testClasses (no resources).
 * 3. Runs aapt package: R.java for the app package and every library package into gen, and the resources
 *    apk (binary manifest + resources.arsc + compiled xml + raw files) into apk.
 * 4. Compiles the generated R classes into mainClasses (kept apart from the compile's source roots, whose
 *    excludes keep the first commit's own R files out).
 * 5. Writes com/android/tools/test_config.properties into testConfigDir for Robolectric.
 */
public class AndroidPrep {
  static final Map<String, String> opt = new LinkedHashMap<>();

  static String o(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing option " + k + "=...");
    return v;
  }

  static String o(String k, String def) { return opt.getOrDefault(k, def); }

  static void log(String s) { if (!"true".equals(o("quiet", "false"))) System.out.println("[android-prep] " + s); }

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    Path mainAars = Paths.get(o("mainAars"));
    Path testAars = Paths.get(o("testAars", o("mainAars")));
    Path work = Paths.get(o("work"));
    Path mainClasses = Paths.get(o("mainClasses"));
    Path testClasses = Paths.get(o("testClasses"));
    Path gen = Paths.get(o("gen"));
    Path apk = Paths.get(o("apk"));
    Path manifest = Paths.get(o("manifest"));
    String framework = o("framework", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = o("aapt", "aapt");

    if (!Files.isRegularFile(Paths.get(framework)))
      fail(framework + " not found: apt-get install aapt android-framework-res");

    List<Path> main = listAars(mainAars);
    Set<String> mainNames = main.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    List<Path> testOnly = listAars(testAars).stream()
        .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

    deleteTree(work.resolve("res"));
    Files.createDirectories(work.resolve("res"));

    // ---- 1. classes + resources of the main AARs
    LinkedHashSet<String> packages = new LinkedHashSet<>();
    List<Path> libRes = new ArrayList<>();
    int classCount = 0;
    for (Path aar : main) {
      String name = stripAar(aar.getFileName().toString());
      Path resOut = work.resolve("res").resolve(name);
      boolean hasRes = false;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            classCount += unjar(z.getInputStream(e), mainClasses);
          } else if (n.equals("AndroidManifest.xml")) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(z, e));
            if (m.find()) packages.add(m.group(1));
          } else if (n.startsWith("res/")) {
            String[] parts = n.split("/");
            if (parts.length != 3) continue;
            Path out = resOut.resolve(parts[1]).resolve(parts[2]);
            Files.createDirectories(out.getParent());
            hasRes = true;
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, out); }
          }
        }
      }
      if (hasRes) libRes.add(resOut);
    }
    log(main.size() + " AARs: " + classCount + " class files -> " + mainClasses);

    // ---- 2. classes of test-only AARs (androidx.test:monitor, espresso-idling-resource from Robolectric)
    int testCount = 0;
    for (Path aar : testOnly) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
            testCount += unjar(z.getInputStream(e), testClasses);
        }
      }
    }
    log(testOnly.size() + " test-only AARs: " + testCount + " class files -> " + testClasses);

    // ---- 3. aapt
    for (String p : o("extraPackages", "").split("[:,\\s]+")) if (!p.isEmpty()) packages.add(p);
    String appPackage = manifestPackage(manifest);
    packages.remove(appPackage);
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString()));
    if (o("minSdk", null) != null) cmd.addAll(List.of("--min-sdk-version", o("minSdk")));
    for (String r : o("res").split("[,:]")) if (Files.isDirectory(Paths.get(r))) cmd.addAll(List.of("-S", r));
    for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
    String assets = o("assets", "");
    if (!assets.isEmpty() && Files.isDirectory(Paths.get(assets))) cmd.addAll(List.of("-A", assets));
    if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
    log("aapt: app package " + appPackage + ", extra packages " + packages.size() + ", " + libRes.size()
        + " library res dirs");
    Files.write(work.resolve("aapt-command.txt"), String.join("\n", cmd).getBytes(StandardCharsets.UTF_8));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      fail("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
    }
    if (!out.isBlank()) log("aapt said:\n" + out.trim());

    // ---- 4. compile the R classes (skipped when the generated sources did not change)
    List<Path> rFiles;
    try (Stream<Path> s = Files.walk(gen)) { rFiles = s.filter(f -> f.toString().endsWith(".java")).sorted().collect(Collectors.toList()); }
    java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
    for (Path f : rFiles) { md.update(f.toString().getBytes(StandardCharsets.UTF_8)); md.update(Files.readAllBytes(f)); }
    String hash = HexFormat.of().formatHex(md.digest());
    Path stamp = work.resolve("r-classes.sha");
    boolean compiled = Files.exists(mainClasses.resolve(appPackage.replace('.', '/') + "/R.class"));
    if (!compiled || !Files.exists(stamp) || !Files.readString(stamp).equals(hash)) {
      List<String> jc = new ArrayList<>(List.of("-nowarn", "-proc:none", "--release", "17", "-d", mainClasses.toString()));
      for (Path f : rFiles) jc.add(f.toString());
      if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, jc.toArray(new String[0])) != 0)
        fail("javac failed on the R classes");
      Files.writeString(stamp, hash);
      log("compiled " + rFiles.size() + " R classes");
    }

    // ---- 5. Robolectric's build-system properties (the keys AGP writes for includeAndroidResources)
    Path cfg = Paths.get(o("testConfigDir")).resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPackage);
    // (android_merged_resources / android_merged_assets are not read by Robolectric 4.18's DefaultManifestFactory:
    // in binary mode the assets come from the resources apk, so aapt gets them with -A)
    try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by AndroidPrep.java"); }
    log("wrote " + cfg);
  }

  // ------------------------------------------------------------------ helpers

  static List<Path> listAars(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return new ArrayList<>();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  static String stripAar(String n) { return n.substring(0, n.length() - 4); }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) fail("no package in " + manifest);
    return m.group(1);
  }

  static String read(ZipFile z, ZipEntry e) throws IOException {
    try (InputStream in = z.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
  }

  /** Unzips the class files (and other non-manifest entries) of a jar stream into dir. */
  static int unjar(InputStream jar, Path dir) throws IOException {
    int n = 0;
    try (ZipInputStream zin = new ZipInputStream(jar)) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String name = e.getName();
        if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
            || name.startsWith("META-INF/") && (name.endsWith(".SF") || name.endsWith(".RSA") || name.endsWith(".DSA")))
          continue;
        Path out = dir.resolve(name).normalize();
        if (!out.startsWith(dir.normalize())) throw new IOException("bad entry " + name);
        Files.createDirectories(out.getParent());
        Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        if (name.endsWith(".class")) n++;
      }
    }
    return n;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }

  static void fail(String msg) {
    throw new IllegalStateException(msg);
  }
}
