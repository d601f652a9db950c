// Stand-in for BGAPhotoPicker's preview (the served build lacks IntentBuilder): the photo is shown
// by the system viewer (ACTION_VIEW through a chooser). Holds only what this app calls.
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class BGAPhotoPickerPreviewActivity {

    private BGAPhotoPickerPreviewActivity() {
    }

    public static class IntentBuilder {

        private ArrayList<String> previewPhotos = new ArrayList<>();
        private ArrayList<String> selectedPhotos;
        private int currentPosition;

        public IntentBuilder(Context context) {
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            this.previewPhotos = previewPhotos == null ? new ArrayList<String>() : previewPhotos;
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            this.selectedPhotos = selectedPhotos;
            return this;
        }

        /** Accepted for the caller; a viewer cannot change the selection. */
        public IntentBuilder maxChooseCount(int maxChooseCount) {
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
            return this;
        }

        /** Accepted for the caller. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            return this;
        }

        /**
         * Views the photo at currentPosition: a web or content uri as is, a photo copied by the
         * picker through the uri it came from. The selection stays as given (see getSelectedPhotos).
         */
        public Intent build() {
            BGAPhotoPickerActivity.sPreviewSelection =
                    new ArrayList<>(selectedPhotos != null ? selectedPhotos : previewPhotos);
            String photo = currentPosition >= 0 && currentPosition < previewPhotos.size()
                    ? previewPhotos.get(currentPosition) : null;
            Uri uri = null;
            if (photo != null) {
                if (photo.startsWith("http://") || photo.startsWith("https://") || photo.startsWith("content://")) {
                    uri = Uri.parse(photo);
                } else {
                    uri = BGAPhotoPickerActivity.SOURCE_URIS.get(photo);
                }
            }
            Intent view = new Intent(Intent.ACTION_VIEW);
            if (uri != null) {
                view.setDataAndType(uri, "image/*");
                view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                view.setType("image/*");
            }
            return Intent.createChooser(view, null);
        }
    }

    /** The selection after the preview; the system viewer leaves it as it was given. */
    public static ArrayList<String> getSelectedPhotos(Intent data) {
        return BGAPhotoPickerActivity.getSelectedPhotos(data);
    }
}
