/*
 * Fills the profile's name and avatar from stored user data, loading the avatar with Glide, then
 * calls the listener's onCancel.
 */
package app.center

import com.bumptech.glide.Glide

import app.core.UserPrefs

class LoadingViewController(val fragment: ProfileFragment) {

    fun refreshView() {
        fragment.binding.tvName.text = UserPrefs.name
        Glide.with(fragment.requireContext())
            .load(UserPrefs.avatar)
            .into(fragment.binding.imgAvatar)

        fragment.mClickListener.onCancel()
    }
}
