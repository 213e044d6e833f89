// Stand-in for the outside package integrity check that the splash screen runs.
// It decodes nothing: resolve hands back the value it is given, so the splash check refuses, as it must.
package integrity.app.check.core;

public class PackageVerifier {
    public void init(String packageName) {
    }

    public String resolve(String encoded) {
        return encoded;
    }
}
