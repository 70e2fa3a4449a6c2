/*
 * A fragment with no logic that only inflates the group layout.
 */
package com.fenlero.newscty.frag

import androidx.fragment.app.Fragment
import app.fenlero.newscty.R

class GroupFragment : Fragment(R.layout.fragment_group)
