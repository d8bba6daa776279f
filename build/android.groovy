// Runs inside Maven (gmavenplus-plugin:execute, phase generate-sources), after Maven resolved the
// dependencies (test scope, so transitive AARs and Robolectric's androidx.test:monitor are all here).
//  1. unpacks every dependency of type aar (classes.jar, libs/*.jar, res/, AndroidManifest.xml)
//     into target/aars/<group>_<artifact>/
//  2. points each aar artifact at its classes.jar and marks it "added to classpath", so that
//     javac, surefire and exec:exec/exec:java see it in its own scope (compile, test, ...);
//     libs/*.jar inside an AAR are added as extra artifacts of the same scope
//  3. runs Debian's aapt over src/main/res plus every AAR's res/: R.java for the app package and
//     every AAR package (--extra-packages), and the binary resource package target/resources.ap_
//  4. writes com/android/tools/test_config.properties (as the Android Gradle Plugin does) so that
//     Robolectric's binary resources mode loads target/resources.ap_ and the manifest
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.VersionRange

def build = new File(project.build.directory)
def aarRoot = new File(build, 'aars')
def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties)  // -Dx=y wins

def onClasspath = { String type ->
  def h = new DefaultArtifactHandler(type)
  h.extension = type == 'aar' ? 'aar' : 'jar'
  h.language = 'java'
  h.addedToClasspath = true
  h
}
def aarHandler = onClasspath('aar')
def jarHandler = onClasspath('jar')

// ProGuard output built with -dontpreverify (wechat-sdk 6.6.4, umeng common 9.3.8): class version 51 without
// StackMapTable fails the JVM verifier ("Expecting a stackmap frame"). Version 50 lets the JVM fall back to the old
// verifier. Opt-in per artifact (property classVersion50 = comma list of groupId:artifactId, AAR or jar).
def to50wanted = { a -> ((props['classVersion50'] ?: '').split(',')*.trim()).contains("${a.groupId}:${a.artifactId}".toString()) }
def to50 = { File cj, a ->
  def patched = 0, entries = []
  new java.util.zip.ZipFile(cj).withCloseable { z -> z.entries().each { e ->
    byte[] b = z.getInputStream(e).bytes
    if (e.name.endsWith('.class') && b.length > 8 && (b[7] & 0xff) == 51 &&
        new String(b, 'ISO-8859-1').indexOf('StackMapTable') < 0) { b[7] = 50; patched++ }
    entries << [e.name, b]
  } }
  if (patched) {
    new java.util.zip.ZipOutputStream(new FileOutputStream(cj)).withCloseable { zo ->
      entries.each { n, b -> zo.putNextEntry(new java.util.zip.ZipEntry(n)); zo.write(b); zo.closeEntry() } }
    log.info("android.groovy: ${a.artifactId}: ${patched} classes without stack maps set to class version 50")
  }
}
// plain jars in the list: a patched copy under target/jars/
project.artifacts.findAll { it.type == 'jar' && to50wanted(it) }.each { a ->
  def copy = new File(build, "jars/${a.groupId}_${a.artifactId}.jar")
  def stamp = new File(copy.path + '.from')
  if (!stamp.isFile() || stamp.text != a.file.path) {
    copy.parentFile.mkdirs(); copy.bytes = a.file.bytes; to50(copy, a); stamp.text = a.file.path
  }
  a.file = copy
}

def resDirs = []
def packages = new LinkedHashSet<String>()
def resolved = new LinkedHashSet(project.artifacts)
def extra = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
  def stamp = new File(dir, '.from')
  if (!stamp.isFile() || stamp.text != a.file.path) {
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(a.file).withCloseable { z ->
      z.entries().findAll { !it.directory }.each { e ->
        def n = e.name
        if (n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' ||
            n.startsWith('res/') || n.startsWith('libs/') || n.startsWith('assets/')) {
          def f = new File(dir, n); f.parentFile.mkdirs()
          z.getInputStream(e).withCloseable { ins -> f.withOutputStream { o -> o << ins } }
        }
      }
    }
    def cj = new File(dir, 'classes.jar')
    if (cj.isFile() && to50wanted(a)) to50(cj, a)
    stamp.text = a.file.path
  }
  def classes = new File(dir, 'classes.jar')
  if (classes.isFile()) {
    a.file = classes
    a.artifactHandler = aarHandler
  }
  new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { j ->
    def x = new DefaultArtifact(a.groupId, a.artifactId + '-libs-' + j.name - '.jar', VersionRange.createFromVersion(a.version),
                                a.scope, 'jar', null, jarHandler)
    x.file = j
    extra << x
  }
  def res = new File(dir, 'res')
  if (res.isDirectory() && res.list().length > 0) resDirs << res
  def manifest = new File(dir, 'AndroidManifest.xml')
  if (manifest.isFile()) {
    def m = (manifest.text =~ /package\s*=\s*"([^"]+)"/)
    if (m.find() && res.isDirectory() && res.list().length > 0) packages << m.group(1)
  }
}
if (extra) { resolved.addAll(extra); project.setResolvedArtifacts(resolved) }
log.info("android.groovy: ${project.artifacts.count { it.type == 'aar' }} AARs on the class path, ${resDirs.size()} res dirs, ${extra.size()} libs/ jars")

// ---- aapt: R.java + resources.ap_ ----
// The -I "android.jar" is Debian's framework resources (package android-framework-res, API 29). This is why the
// AndroidX versions stay at about 2020 (core 1.3.x): androidx.core >= 1.6 res use android:lStar (API 31).
def framework = props['aapt.framework'] ?: '/usr/share/android-framework-res/framework-res.apk'
if (!new File(framework).isFile())
  throw new IllegalStateException("aapt -I ${framework} not found: apt-get install -y aapt android-framework-res")
def tool = props['aapt.tool'] ?: 'aapt'   // 'aapt' (v1) or 'aapt2' (/usr/lib/android-sdk/build-tools/debian/aapt2)

// Debian's aapt v1 rejects a styleable entry that re-declares an android: attribute with a format
// ("Attribute "android:translationX" has already been defined", constraintlayout 2.0.4): drop the format.
// This is the only rewrite these AAR versions need (aapt2 needs none).
def fixed = 0
if (tool == 'aapt') resDirs.each { r -> r.eachFileRecurse { f ->
  if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
  def s = f.text, o = s
  s = s.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
  s = s.replaceAll(/<attr\s+(name="android:[^"]+")\s+format="[^"]*"/, '<attr $1')
  if (s != o) { f.text = s; fixed++ }
} }
if (fixed) log.info("android.groovy: rewrote ${fixed} AAR resource files for ${tool}")

def appPackage = props['android.package']
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def appRes = new File(project.basedir, 'src/main/res')
def assets = new File(project.basedir, 'src/main/assets')
def genDir = new File(build, 'generated-sources/r')
def apk = new File(build, 'resources.ap_')
genDir.mkdirs()
packages.remove(appPackage)
// the project's own R packages besides the app's (one resource set, as the modules merged into the app)
(props['android.extraPackages'] ?: '').split(':').findAll { it }.each { packages << it }
def run = { List cmd, String name ->
  new File(build, "${name}-command.txt").text = cmd.join(' ') + '\n'
  def p = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
  def output = p.inputStream.text.readLines().findAll { !it.contains('Unknown chunk type') && !it.contains('without required default value') }.join('\n')
  def rc = p.waitFor()
  if (output.trim()) log.info(output.trim())
  if (rc != 0) throw new IllegalStateException("${name} failed with exit code ${rc}; command in target/${name}-command.txt")
}
if (tool == 'aapt2') {
  def aapt2 = props['aapt2.executable'] ?: '/usr/lib/android-sdk/build-tools/debian/aapt2'
  def flat = new File(build, 'aapt2'); flat.deleteDir(); flat.mkdirs()
  def cmd = [aapt2, 'link', '--auto-add-overlay', '-I', framework, '--manifest', manifest.path,
             '--java', genDir.path, '-o', apk.path]
  // later -R overlays win: libraries first (reverse dependency order), the app last
  def all = resDirs.reverse() + (appRes.isDirectory() ? [appRes] : [])
  all.eachWithIndex { r, i ->
    def z = new File(flat, "${i}.zip")
    run([aapt2, 'compile', '--dir', r.path, '-o', z.path], 'aapt2-compile')
    cmd += ['-R', z.path]
  }
  if (assets.isDirectory()) cmd += ['-A', assets.path]
  if (packages) cmd += ['--extra-packages', packages.join(':')]
  run(cmd, 'aapt2-link')
} else {
  def cmd = [props['aapt.executable'] ?: 'aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
             '-M', manifest.path, '-I', framework, '-J', genDir.path, '-F', apk.path]
  // first -S wins: the app, then libraries in Maven's dependency order
  if (appRes.isDirectory()) cmd += ['-S', appRes.path]
  resDirs.each { cmd += ['-S', it.path] }
  if (assets.isDirectory()) cmd += ['-A', assets.path]
  if (packages) cmd += ['--extra-packages', packages.join(':')]
  run(cmd, 'aapt')
}
project.addCompileSourceRoot(genDir.path)

// ---- Robolectric: binary resources of the app ----
def cfg = new File(build, 'generated-test-resources/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""

// ---- the class path, for compiling parts of the tree by hand (javac -cp "$(cat target/classpath.txt)") ----
def cp = project.artifacts.findAll { it.file }.collect { it.file.path }
new File(build, 'classpath.txt').text = cp.join(File.pathSeparator) + '\n'
