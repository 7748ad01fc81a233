/*
 * Messages shown to the user: a connectivity dialog, a toast, and an error toast.
 */
package ir.bridatix.naslno.base;

public interface MessageListener {
    void showDialog();

    void showToast(String toastMessage);

    void showErrorToast(String msg);
}
