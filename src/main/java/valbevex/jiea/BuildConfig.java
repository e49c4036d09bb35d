package valbevex.jiea;

public final class BuildConfig {
}
