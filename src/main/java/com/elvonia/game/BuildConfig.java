package com.elvonia.game;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
