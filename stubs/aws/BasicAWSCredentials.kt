// Stand-in for the AWS Android SDK's key pair (see AmazonS3Client.kt).
package com.amazonaws.auth

class BasicAWSCredentials(val awsAccessKeyId: String?, val awsSecretKey: String?)
