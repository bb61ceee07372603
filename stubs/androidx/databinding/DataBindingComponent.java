// Stand-in for the per-app generated androidx.databinding.DataBindingComponent: this app's binding adapters are all
// static, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
