/*
 * A fragment with no logic that only inflates the history layout.
 */
package com.fenlero.newscty.frag

import androidx.fragment.app.Fragment
import app.fenlero.newscty.R

class FragmentHistory : Fragment(R.layout.fragment_history)
