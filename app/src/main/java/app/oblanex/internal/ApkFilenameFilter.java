/*
 * Accepts a file only when its name starts with the prefix plus a hyphen and ends in ".apk":
 * prefix "base" accepts "base-2.apk" but rejects "base.apk".
 */
package app.oblanex.internal;

import java.io.File;
import java.io.FilenameFilter;

public final class ApkFilenameFilter implements FilenameFilter {
    public final String prefix;

    public ApkFilenameFilter(String str) {
        this.prefix = str;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith(String.valueOf(this.prefix).concat("-")) && name.endsWith(".apk");
    }
}
