/*
 * Supplies fixed int keys for three XML entries, in the same uninstantiable, constants-only form.
 */
package win.lioil.bluetooth;

public final class R$xml {

    private R$xml() {
    }

    public static final int backup_descriptor = 2131951616;

    public static final int permission_file_paths = 2131951619;

    public static final int update_file_path = 2131951620;
}
