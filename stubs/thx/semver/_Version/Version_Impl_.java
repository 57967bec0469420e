// Stands in for thx.semver's Version, which has no Java build on Maven Central: hands on to java-semver.
package thx.semver._Version;

import com.github.zafarkhaja.semver.Version;

/**
 * Each comparison casts both arguments to java-semver's Version, so they must come from
 * stringToVersion.
 */
public class Version_Impl_ {
    // Throws for a string that is no semantic version.
    public static Object stringToVersion(String s) {
        return Version.parse(s);
    }

    public static boolean equals(Object a, Object b) {
        return ((Version) a).isEquivalentTo((Version) b);
    }

    public static boolean greaterThan(Object a, Object b) {
        return ((Version) a).isHigherThan((Version) b);
    }

    public static boolean greaterThanOrEqual(Object a, Object b) {
        return ((Version) a).isHigherThanOrEquivalentTo((Version) b);
    }

    public static boolean lessThan(Object a, Object b) {
        return ((Version) a).isLowerThan((Version) b);
    }

    public static boolean lessThanOrEqual(Object a, Object b) {
        return ((Version) a).isLowerThanOrEquivalentTo((Version) b);
    }
}
