/*
 * Empty marker interface for volice ad callbacks; it declares no methods.
 */
package voliceapi;

public interface VoliceAdCallback {
}
