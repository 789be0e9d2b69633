// Stand-in for the cloud storage SDK's reference to an item or folder: here a local file.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public final class StorageReference {
    public final File file;

    public StorageReference(File file) {
        this.file = file;
    }

    /** The item's name. */
    public String getName() {
        return file.getName();
    }

    public Task<StorageMetadata> getMetadata() {
        return Tasks.call(StorageTaskScheduler.commandExecutor, () -> new StorageMetadata(existing().lastModified()));
    }

    public Task<Uri> getDownloadUrl() {
        return Tasks.call(StorageTaskScheduler.commandExecutor, () -> Uri.fromFile(existing()));
    }

    /**
     * A missing item fails with FileNotFoundException, unlike Firebase's StorageException.
     */
    private File existing() throws FileNotFoundException {
        if (!file.isFile()) throw new FileNotFoundException(file.getPath());
        return file;
    }
}
