/*
 * Abstract FragmentOwner that passes a fragment and an optional tag straight up to the base
 * constructor.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Fragment持有器.
 *
 */
public abstract class FragmentHolder extends FragmentOwner
{
  /**
   * FragmentHolder.
   *
   * @param fragment Fragment
   * @param tag      名称
   */
  public FragmentHolder(Fragment fragment, String tag)
  {
    super(fragment, tag);
  }

  public FragmentHolder(Fragment fragment, String tag, int mask, DefaultConstructorMarker marker)
  {
    // When bit 2 of mask is set the tag was omitted and null is passed; other bits are ignored.
    this(fragment, (mask & 2) != 0 ? null : tag);
  }
}
