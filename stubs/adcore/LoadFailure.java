package adcore;

/** Stand-in for the ads SDK's load error (the stand-ins never fail). */
public final class LoadFailure extends AdFailure {
}
