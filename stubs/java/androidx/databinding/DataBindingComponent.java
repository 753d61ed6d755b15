// Stand-in for the data binding runtime (androidx.databinding), not the real library: the component that would
// carry instance binding adapters; every adapter this app uses is static, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
