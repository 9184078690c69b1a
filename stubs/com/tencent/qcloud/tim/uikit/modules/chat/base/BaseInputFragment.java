// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.fragment.app.Fragment;

/** A panel shown in the input's "more" area (InputLayout.showCustomerLayout). */
public class BaseInputFragment extends Fragment {
}
