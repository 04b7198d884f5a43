// Stands in for Glide's load.resource.bitmap.CircleCrop.
package com.bumptech.glide.load.d.a;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class i extends CircleCrop {
}
