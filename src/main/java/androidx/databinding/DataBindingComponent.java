package androidx.databinding;

/**
 * The app's data binding component. The data binding compiler generates this interface into every app; the
 * app's binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
