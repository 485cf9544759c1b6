package com.app.shanjiang.shanyue.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.widget.RatingBar;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.databinding.ActivityCommentBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.loopj.android.http.RequestParams;
import com.app.shanjiang.shanyue.model.MyOrderBean;

import org.apache.http.Header;

/**
 * Description:<评价页面ViewModel>
 */
public class AppraiseViewModel extends BaseViewModel{

    /**
     * Holds the order being reviewed so that bound views can read it through getOrdersInfoModel.
     */
    protected ObservableField<MyOrderBean.OrdersInfoModel> ordersInfoModel = new ObservableField<>();
    private ActivityCommentBinding appraiseBinding;
    private Activity activity;

    public AppraiseViewModel(Activity activity, final ActivityCommentBinding binding, MyOrderBean.OrdersInfoModel ordersInfoModel) {
        this.appraiseBinding = binding;
        this.activity = activity;
        this.ordersInfoModel.set(ordersInfoModel);
        loadData();
        // Any change to zero stars is set back to one, so the bar holds at least one star once the
        // user moves it.
        binding.recommendRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if(rating==0){
                    binding.recommendRatingbar.setRating(1.0f);
                }
            }
        });
    }

    /**
     * load data
     */
    private void loadData() {
    }

    public ObservableField<MyOrderBean.OrdersInfoModel> getOrdersInfoModel() {
        return ordersInfoModel;
    }

    /**
     * Checks the input, then sends the review and closes the screen with RESULT_OK when the server
     * accepts it. The text must be at least 15 characters after trimming, and the rating must not
     * be zero. Each failed check shows a toast and sends nothing.
     */
    public void submitComment(){
        String content = appraiseBinding.appraiseContent.getText().toString().trim();
        //check content
        if (content.length() < 15) {
            Toast.makeText(activity, activity.getString(R.string.comment_short_hint), Toast.LENGTH_SHORT).show();
        }else if (appraiseBinding.recommendRatingbar.getRating() == 0) {
            Toast.makeText(activity, activity.getString(R.string.start_short_hint), Toast.LENGTH_SHORT).show();
        }else{
            StringBuffer urlBuffer = new StringBuffer();
            urlBuffer.append(JsonRequest.YUE_HOST).append("m=Comment&a=Commit");
            // The order's user id is sent as baby_id.
            urlBuffer.append("&order_id=").append(ordersInfoModel.get().getOrderId());
            urlBuffer.append("&baby_id=").append(ordersInfoModel.get().getUserId());
            // The rating is cut to a whole number, so 4.5 stars are sent as 4.
            urlBuffer.append("&score=").append((int) appraiseBinding.recommendRatingbar.getRating());
            urlBuffer.append("&anonymous=").append(appraiseBinding.anonymous.isChecked() ? "1" : "0");
            // The remark goes in the request's parameters, which encode it whole.
            RequestParams params = new RequestParams();
            params.put("remark", content);
            // The progress dialog with the commit text is handed to the response handler.
            JsonRequest.get(MainApp.getAppInstance(), urlBuffer.toString(), params, new FastJsonHttpResponseHandler<BaseBean>(MainApp.getAppInstance(), BaseBean.class, getProgressDialog(activity,activity.getString(R.string.loading_commit))){
                @Override
                public void onSuccess(int statusCode, Header[] headers, BaseBean json) {
                    handleCommitResult(statusCode, headers, json);
                }

                private void handleCommitResult(int statusCode, Header[] headers, BaseBean json) {
                    // A null body is dropped without any message, and the screen stays open.
                    if(json!=null) {
                        // Only a result of "1" counts as success; any other result shows the
                        // server's message and leaves the screen open.
                        if(json.getResult().equals("1")) {
                            Toast.makeText(activity, activity.getString(R.string.appriase_success_hint), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            // RESULT_OK tells the calling screen that the review was saved.
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }else{
                            Toast.makeText(activity, json.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            });
        }
    }
}
