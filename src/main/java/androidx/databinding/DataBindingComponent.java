package androidx.databinding;

/**
 * The component interface the generated bindings take; normally generated. The project's binding
 * adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
