/*
 * Hands file operations to a wrapped handle, decrypting its input stream on the way, and runs
 * FieldVerifier's check each time a wrapper is built.
 */
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Files;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

// Forwards every call to the wrapped handle; only the input stream is wrapped.
public class DelegatingFileHandle extends com.badlogic.gdx.files.FileHandle {
  com.badlogic.gdx.files.FileHandle delegate;

  public DelegatingFileHandle(com.badlogic.gdx.files.FileHandle fileHandle) {
    delegate = fileHandle;
    // The check runs after delegate is set, on every wrapper created.
    FieldVerifier.verifyFields();
  }

  @Override
  public InputStream b() {
    return new DecryptingInputStream(
      delegate.b());
  }

  @Override
  public com.badlogic.gdx.files.FileHandle a(String name) {
    // Returns the delegate's handle unwrapped, so streams read from it are not decrypted; the same
    // holds for b(name) and a().
    return delegate.a(name);
  }

  @Override
  public void a(com.badlogic.gdx.files.FileHandle dest) {
    delegate.a(dest);
  }

  @Override
  public boolean e() {
    return delegate.e();
  }

  @Override
  public String j() {
    return delegate.j();
  }

  @Override
  public String k() {
    return delegate.k();
  }

  @Override
  public File g() {
    return delegate.g();
  }

  @Override
  public Files.FileType n() {
    return delegate.n();
  }

  @Override
  public boolean d() {
    return delegate.d();
  }

  @Override
  public long f() {
    return delegate.f();
  }

  @Override
  public com.badlogic.gdx.files.FileHandle[] c() {
    return delegate.c();
  }

  @Override
  public void q() {
    delegate.q();
  }

  @Override
  public boolean equals(final Object o) {
    // Equality and hash come from the delegate, so a wrapper compares against o as its delegate
    // would.
    return delegate.equals(o);
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  @Override
  public String l() {
    return delegate.l();
  }

  @Override
  public com.badlogic.gdx.files.FileHandle a() {
    return delegate.a();
  }

  @Override
  public String i() {
    return delegate.i();
  }

  @Override
  public String m() {
    return delegate.m();
  }

  @Override
  public OutputStream a(final boolean append) {
    // Writes go straight to the delegate with no matching encryption step.
    return delegate.a(append);
  }

  @Override
  public void a(final InputStream source,
                       final boolean append) {
    delegate.a(source, append);
  }

  @Override public com.badlogic.gdx.files.FileHandle b(final String name) {
    return delegate.b(name);
  }
  

  @Override
  public String toString() {
    return delegate.toString();
  }
}
