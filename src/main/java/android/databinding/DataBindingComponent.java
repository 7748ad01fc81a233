package android.databinding;

/**
 * The component the bindings are built with. No binding adapters are declared, so it has no
 * members.
 */
public interface DataBindingComponent {
}
