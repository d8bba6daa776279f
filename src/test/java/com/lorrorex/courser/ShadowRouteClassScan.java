/*
 * Stands in for ARouter's ClassUtils lookup of class names in a package: it walks every entry of
 * java.class.path, reading class files from directories and from jars, and returns their dotted
 * names.
 */
package com.lorrorex.courser;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds the route tables its processor wrote (package com.alibaba.android.arouter.routes) by
 * reading the APK's dex files; the host has none, so the classes of that package are read from the
 * class path instead. Named in src/test/resources/robolectric.properties (shadows=).
 */
@Implements(ClassUtils.class)
public class ShadowRouteClassScan {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        // For example com.alibaba.android.arouter.routes becomes
        // com/alibaba/android/arouter/routes/, the form both directory paths and jar entry names
        // use.
        String prefix = packageName.replace('.', '/') + '/';
        Set<String> classNames = new HashSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                // Only the package directory's direct entries are read; listFiles gives null when
                // that directory is missing, which the loop treats as empty.
                File[] classes = new File(file, prefix).listFiles();
                for (int i = 0; classes != null && i < classes.length; i++) {
                    add(classNames, prefix + classes[i].getName());
                }
            } else if (file.isFile() && entry.endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        String name = entries.nextElement().getName();
                        // In a jar any entry under the prefix matches, subdirectories included.
                        if (name.startsWith(prefix)) {
                            add(classNames, name);
                        }
                    }
                }
            }
        }
        return classNames;
    }

    private static void add(Set<String> classNames, String path) {
        if (path.endsWith(".class")) {
            // Strips .class and turns slashes into dots; the set drops a name found in more than
            // one class path entry.
            classNames.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
