// Stand-in for libGDX's AssetLoaderParameters (obfuscated name).
package com.badlogic.gdx.g;

public class c_2 {
}
