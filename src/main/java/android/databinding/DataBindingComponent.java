package android.databinding;

/**
 * The app's binding component. Every binding adapter it uses is static, so it has no members.
 */
public interface DataBindingComponent {
}
