// Stand-in for the data-binding compiler's generated DataBindingComponent: the 1.3.1 runtime expects
// the app build to generate it, and this build runs no data-binding compiler. This app declares no
// binding adapters that need a component, so the interface stays empty.
package android.databinding;

public interface DataBindingComponent {
}
