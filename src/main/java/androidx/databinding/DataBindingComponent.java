package androidx.databinding;

/**
 * Generated per app by the data binding compiler (the runtime AAR references it but does not ship it): one
 * getter per class holding instance @BindingAdapter methods. This app has none, so it is empty.
 */
public interface DataBindingComponent {
}
