package com.quavelio.bluebrowser.Interfaces;

import android.app.Fragment;

/**
 * Fragment that Browser creates beside its fragment manager; it shows nothing of its own.
 */
public class History extends Fragment {
}
