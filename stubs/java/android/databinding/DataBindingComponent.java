package android.databinding;

/** Stand-in for the data-binding runtime's DataBindingComponent (this app binds no adapters of its own). */
public interface DataBindingComponent {
}
