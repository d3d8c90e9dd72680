// Stand-in for libGDX's Gdx under its obfuscated name, kept only for assets/FieldVerifier and validation/IntegrityCheck (left as written).
package com.badlogic.gdx;

public class h_2 extends Gdx {
}
