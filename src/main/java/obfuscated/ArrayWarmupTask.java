package obfuscated;

class ArrayWarmupTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        // Reading the field makes sure IntArrays is initialized.
        int[] values = IntArrays.DEFAULT;
    }

    public ArrayWarmupTask() {
    }
}
