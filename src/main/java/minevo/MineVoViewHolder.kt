/*
 * Row holder for the top-up/withdraw table. Its binding root must be a ConstraintLayout, or the
 * cast throws.
 */
package minevo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import payments.RowTopupWithdrawRelationBinding

class MineVoViewHolder(val binding: RowTopupWithdrawRelationBinding) :
  RecyclerView.ViewHolder(binding.root as ConstraintLayout)
