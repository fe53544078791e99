/*
 * Final subclass of the AndroidX FragmentManager that adds no members or behaviour.
 */
package unnamed;

public final class FragmentStub extends androidx.fragment.app.FragmentManager {
}
