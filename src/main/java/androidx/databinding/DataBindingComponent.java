package androidx.databinding;

/** What the data-binding compiler generates for an app; this app's has no adapters. */
public interface DataBindingComponent {
}
