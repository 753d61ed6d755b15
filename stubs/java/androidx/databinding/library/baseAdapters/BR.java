// Stand-in for the data binding adapters library (androidx.databinding.library.baseAdapters), not the real
// library: its property ids (only "all properties").
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
