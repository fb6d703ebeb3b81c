package androidx.databinding;

/** The app's binding component, under the name the generated bindings take it by. */
public interface c_2 extends DataBindingComponent {
}
