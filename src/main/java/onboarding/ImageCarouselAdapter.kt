/*
 * RecyclerView adapter for a carousel of images. onCreateViewHolder inflates row_item_login_image
 * and wraps its guideline and login image in a HomeToolbarBinding. onBindViewHolder sets the image
 * for the position and picks a height ratio from the display shape. The item count comes from the
 * constructor apart from pageImages, so pageImages needs at least itemCount entries.
 */
package onboarding

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.drabetia.onboarding.login.util.CurvedCutImageView
import com.drabetia.prod.R
import app.binding.HomeToolbarBinding
import androidx.viewbinding.ViewBindings as ViewLookup

class ImageCarouselAdapter(
    private val itemCount: Int,
    private val pageImages: Array<Int>
) : RecyclerView.Adapter<ImageCarouselAdapter.ImageViewHolder>() {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val pageImage = pageImages[position]
        val imageView = holder.binding.tvTitleLabel as CurvedCutImageView
        imageView.setImageResource(pageImage)


        // getSize fills this Point with the display size in pixels: x is the width, y the height.
        val size = Point()
        (imageView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(
            size
        )

        val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams

        var screenH = size.y.toFloat();
        var screenW = size.x.toFloat();

        // Screens taller than about 16:9 get a square image
        if(screenH/screenW > 1.78){
            // Example: 2340/1080 ≈ 2.17 is above 1.78, so the square ratio applies; 1920/1080 ≈
            // 1.778 is not, so that screen uses 3:2.
            layoutParams.dimensionRatio = "H,3:3"
        }else{
            layoutParams.dimensionRatio = "H,3:2"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_item_login_image, parent, false)
        // missingId follows which lookup failed so the exception can name the absent view, and it
        // moves to login_img only once the guideline is found.
        var missingId = R.id.guideline
        val guideline = ViewLookup.findChildViewById(itemView, R.id.guideline) as Guideline?
        if (guideline != null) {
            missingId = R.id.login_img
            val loginImage = ViewLookup.findChildViewById(itemView, R.id.login_img) as CurvedCutImageView?
            if (loginImage != null) {
                return ImageViewHolder(HomeToolbarBinding(itemView as ConstraintLayout, guideline, loginImage, 1))
            }
        }
        // Reached when either view is absent; the resource name of the missing id goes into the
        // NullPointerException message.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    class ImageViewHolder(internal val binding: HomeToolbarBinding) : RecyclerView.ViewHolder(binding.root)

}
