// Stand-in for Icepick's Bundler (not served by any registry); the committed code only names the type.
package icepick;

public interface Bundler<T> {}
